package com.example.dell.hshapp.ALiYun;

/**
 * Reply of the Aliyun report call; nothing reads its content.
 */
public class AliYunResponseBean {
}
