/*
 * Cursor over a pipeline's valves; handleNext runs whichever valve comes next.
 */
package com.ats.framework.base.pipeline;

/**
 * 沿着Pipeline依次调用Valve时使用的链,在一个Valve调用另一个Valve时使用
 */
public interface ValveChain<Context, E extends Exception> {
    public void handleNext(Context context) throws Exception;
}
