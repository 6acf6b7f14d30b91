package com.ixmevio.bestassistant.model;

import java.io.Serializable;

/**
 * 服务器返回对象的基类
 */
public class BaseModel implements Serializable {
}
