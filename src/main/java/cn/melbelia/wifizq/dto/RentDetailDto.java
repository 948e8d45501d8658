package cn.melbelia.wifizq.dto;

/**
 * A left/right text pair for one row of a rent detail.
 */
public class RentDetailDto {

    private String left;
    private String right;

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
