// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize), which no registry serves:
// the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
