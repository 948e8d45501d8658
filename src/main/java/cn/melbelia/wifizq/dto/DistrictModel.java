/*
 * Leaf of the area tree: a district's id, short name and full name, with no child list.
 */
package cn.melbelia.wifizq.dto;

/**
 * A district of area.xml.
 */
public class DistrictModel implements AreaModelInterface {

    /**
     * The id is kept as text, not as a number.
     */
    private String id;
    private String name;
    private String fullName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
