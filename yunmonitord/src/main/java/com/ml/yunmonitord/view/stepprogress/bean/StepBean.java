/*
 * Mutable pair of a step label and its state that the step view reads on each draw; a change to a
 * bean appears only when that view next redraws.
 */
package com.ml.yunmonitord.view.stepprogress.bean;

/**
 * 步骤条上的一步：名称和状态（未开始 / 进行中 / 已完成）。
 */
public class StepBean {
    public enum StepEnum {
        STEP_UNDO, STEP_CURRENT, STEP_COMPLETED
    }

    private String name;
    private StepEnum state;

    public StepBean(String name, StepEnum state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StepEnum getState() {
        return state;
    }

    public void setState(StepEnum state) {
        this.state = state;
    }
}
