// Stand-in for the Miaodou door-lock SDK's BigSurprise (com.hzblzx.miaodou.sdk), which no registry
// serves: a type only; this stand-in never hands one out.
package com.hzblzx.miaodou.sdk.core.model;

public class BigSurprise {
}
