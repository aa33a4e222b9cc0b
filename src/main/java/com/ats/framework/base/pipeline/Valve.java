/*
 * One stage of a pipeline; it receives the context plus the chain used to reach the next valve.
 */
package com.ats.framework.base.pipeline;

/**
 * 是Pipeline上的一环,请在valve中尽量避免异常的捕获和吃掉
 */
public interface Valve<Context, E extends Exception> {
    public void handle(Context context, ValveChain<Context, E> valveChain) throws Exception;
}
