// Stands in for the UMeng share SDK's platform list.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * UMeng's real enum lists many more platforms.
     */
    QQ, WEIXIN, SINA
}
