package cn.melbelia.wifizq.dto;

/**
 * The search the server opened for a lost-device report (api/findDev/find.json).
 */
public class SubmitFindResultDto {

    private long id;
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
