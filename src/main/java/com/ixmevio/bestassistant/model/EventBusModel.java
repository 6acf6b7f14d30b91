/*
 * A message holder whose constructors each delegate to the one with one fewer argument, so every
 * path sets code first and then fills the objects in order. There are no setters, so the fields
 * change only in the constructors.
 */
package com.ixmevio.bestassistant.model;

/**
 * EventBus消息: code区分事件, 最多带三个对象
 */
public class EventBusModel {

    private String code;
    private Object object;
    private Object secondObject;
    private Object thirdObject;

    public EventBusModel(String code) {
        this.code = code;
    }

    public EventBusModel(String code, Object object) {
        this(code);
        this.object = object;
    }

    public EventBusModel(String code, Object object, Object secondObject) {
        this(code, object);
        this.secondObject = secondObject;
    }

    /**
     * Arguments not supplied by a shorter constructor stay null; for example, new EventBusModel(c,
     * a) leaves secondObject and thirdObject null.
     */
    public EventBusModel(String code, Object object, Object secondObject, Object thirdObject) {
        this(code, object, secondObject);
        this.thirdObject = thirdObject;
    }

    public String getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }

    public Object getSecondObject() {
        return secondObject;
    }

    public Object getThirdObject() {
        return thirdObject;
    }
}
