/*
 * Carries an integer event code with an optional typed payload, both fixed by the constructors and
 * read through getters.
 */
package com.library.tool;

public class EventCenter<T>{
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }
    public EventCenter(int eventCode) {
        // The payload is null when only a code is given.
        this(eventCode,null);
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData(){
        return data;
    }
}
