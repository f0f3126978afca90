package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3's Response: what a finished request hands its callback.
 */
public class Response<T> {
}
