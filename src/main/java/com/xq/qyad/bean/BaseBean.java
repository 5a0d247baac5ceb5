package com.xq.qyad.bean;

/** The body of a request that carries no data of its own. */
public class BaseBean<T> {
}
