/*
 * Base for flow steps. enter remembers the shared StepContext and detach clears it, so goNext
 * switches steps only while this step is still current.
 */
package com.dorvovex.pro.ui.flow;

public class BaseStep {
    private StepContext context;

    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        this.context = context;
    }

    protected void detach(StepContext context) {
        this.context = null;
    }

    protected void goNext(BaseStep next){
        if (this.context != null) this.context.setStep(next);
    }

    protected StepContext getContext() {
        return this.context;
    }
}
