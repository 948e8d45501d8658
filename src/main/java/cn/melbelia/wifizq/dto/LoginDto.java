/*
 * Holds the user id and session id a login returns; the id reads 0 until set.
 */
package cn.melbelia.wifizq.dto;

/**
 * 登录结果
 */
public class LoginDto {

    private long id;
    private String sessionId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
