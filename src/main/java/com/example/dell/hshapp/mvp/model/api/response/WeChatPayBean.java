package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Reply of Api/door/{wxddapi}. No WeChat pay SDK is in the app to take its pay parameters and
 * nothing calls this request, so no field of it is read.
 */
public class WeChatPayBean {
}
