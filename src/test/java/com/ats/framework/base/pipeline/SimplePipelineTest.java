/*
 * Checks that SimplePipeline runs valves in insertion order, that a valve which does not call
 * handleNext ends the run, and that an exception thrown by a valve reaches the caller of handle.
 */
package com.ats.framework.base.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ats.framework.base.pipeline.impl.SimplePipeline;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SimplePipelineTest {

    /**
     * Builds a valve that appends its name to the shared list and passes control on only when next
     * is true.
     */
    private static Valve<List<String>, Exception> valve(final String name, final boolean next) {
        return (context, chain) -> {
            context.add(name);
            if (next) {
                chain.handleNext(context);
            }
        };
    }

    @Test
    public void valvesRunInOrderUntilOneStops() throws Exception {
        SimplePipeline<List<String>, Exception> pipeline = new SimplePipeline<>();
        pipeline.addValve(valve("a", true));
        pipeline.addValve(valve("b", true));
        pipeline.addValve(valve("c", true));
        List<String> context = new ArrayList<>();
        pipeline.handle(context);
        assertEquals("[a, b, c]", context.toString());

        // This step relies on getValveList exposing the pipeline's own list, since replacing the
        // second entry changes the next run.
        pipeline.getValveList().set(1, valve("stop", false));
        context.clear();
        pipeline.handle(context);
        assertEquals("[a, stop]", context.toString());

        pipeline.addValve((ctx, chain) -> {
            throw new IllegalStateException("broken");
        });
        // Restoring b lets the run pass through a, b and c and reach the throwing fourth valve.
        pipeline.getValveList().set(1, valve("b", true));
        try {
            pipeline.handle(context);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("broken", e.getMessage());
        }
    }
}
