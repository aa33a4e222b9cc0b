/*
 * Ordered list of valves that a context is passed through by handle; valves can be added or
 * removed between runs.
 */
package com.ats.framework.base.pipeline;

import java.util.List;

/**
 * 由一系列有序的Valve构成的管道,用来处理Context对象
 */
public interface Pipeline<Context, E extends Exception> {

    public void addValve(Valve<Context, E> valve);

    public void removeValve(Valve<Context, E> valve);
    
    public List<Valve<Context, E>> getValveList();

    public void handle(Context context) throws Exception;

}
