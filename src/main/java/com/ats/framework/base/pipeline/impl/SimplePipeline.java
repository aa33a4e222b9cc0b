/*
 * Pipeline backed by an ArrayList of valves, run in insertion order. Each handle call wraps the
 * list in a new SimpleValveChain and starts it. From there, control moves on only when a valve
 * calls handleNext on that chain.
 */
package com.ats.framework.base.pipeline.impl;

import com.ats.framework.base.pipeline.Pipeline;
import com.ats.framework.base.pipeline.Valve;
import com.ats.framework.base.pipeline.ValveChain;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 由一系列有序的Valve构成的管道,用来处理Context对象
 */
public class SimplePipeline<Context, E extends Exception> implements Pipeline<Context, E> {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Returned as is by getValveList, so changes made through the returned list affect later runs.
     */
    private List<Valve<Context, E>> valveList = new ArrayList<Valve<Context, E>>(5);

    public void addValve(Valve<Context, E> valve) {
        this.valveList.add(valve);
    }

    public void removeValve(Valve<Context, E> valve) {
        this.valveList.remove(valve);
    }

    public List<Valve<Context, E>> getValveList() {
        return valveList;
    }

    public void setValveList(List<Valve<Context, E>> valveList) {
        this.valveList = valveList;
    }

    @Override
    public void handle(Context context) throws Exception {
        List<Valve<Context, E>> valveList = this.getValveList();
        logger.debug("======Begin to process all valves======");

        // A fresh chain per call keeps the position counter separate for each run, so runs never
        // share an index.
        ValveChain<Context, E> chain = new SimpleValveChain<Context, E>(valveList);
        chain.handleNext(context);
    }

}
