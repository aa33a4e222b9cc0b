/*
 * Walks a valve list by position: each handleNext call runs the valve at the current index,
 * passing itself along, so a valve continues the run by calling handleNext again.
 */
package com.ats.framework.base.pipeline.impl;

import com.ats.framework.base.pipeline.Valve;
import com.ats.framework.base.pipeline.ValveChain;

import java.util.List;

/**
 * 沿着Pipeline依次调用Valve时使用的链,在一个Valve调用另一个Valve时使用
 */
public class SimpleValveChain<Context, E extends Exception> implements ValveChain<Context, E> {

    private List<Valve<Context, E>> valveList = null;
    /**
     * Position of the next valve to run; it is advanced before the valve is called, so a nested
     * handleNext reaches the following one.
     */
    private int index = 0;
    /**
     * Captured once in the constructor; valves added to the list afterwards are not reached by
     * this chain.
     */
    private int size;

    public SimpleValveChain(List<Valve<Context, E>> valveList) {
        super();
        this.valveList = valveList;
        this.size = valveList.size();
    }

    @Override
    public void handleNext(Context context) throws Exception {
        // Once every valve has run, a further call simply returns, which ends the run.
        if (index < size) {
            Valve<Context, E> valve = valveList.get(index++);
            valve.handle(context, this);
        }
    }

    public List<Valve<Context, E>> getValveList() {
        return valveList;
    }

    public void setValveList(List<Valve<Context, E>> valveList) {
        this.valveList = valveList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
