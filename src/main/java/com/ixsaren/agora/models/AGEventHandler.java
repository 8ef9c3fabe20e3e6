package com.ixsaren.agora.models;

/** 用户可以区分不同事件回调的 EventHandler*/
public interface AGEventHandler { }
