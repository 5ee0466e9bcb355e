/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.dell.hshapp.mvp.model.api.response;

public class HeadlineBean {
}
