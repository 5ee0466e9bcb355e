/*
 * Read-only record: name, vm_num and time are all strings with getters only, so any field never
 * filled stays null.
 */
package com.example.dell.hshapp.mvp.model.api.response;

/**
 * One dragon-coin record, all shown as text.
 */
public class DragonCoinBean {

    private String name;
    private String vm_num;
    private String time;

    public String getName() {
        return name;
    }

    public String getVm_num() {
        return vm_num;
    }

    public String getTime() {
        return time;
    }
}
