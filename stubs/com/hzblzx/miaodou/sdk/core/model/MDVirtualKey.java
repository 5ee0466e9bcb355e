// Stand-in for the Miaodou door-lock SDK's MDVirtualKey (com.hzblzx.miaodou.sdk), which no registry
// serves: a key to one lock; pid is the lock id.
package com.hzblzx.miaodou.sdk.core.model;

public class MDVirtualKey {
    public String pid;
}
