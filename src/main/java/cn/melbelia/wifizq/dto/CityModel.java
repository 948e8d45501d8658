/*
 * Holds one city's id, short name, full name and the list of its districts, the middle level of a
 * province-city-district tree.
 */
package cn.melbelia.wifizq.dto;

import java.util.List;

/**
 * A city of area.xml with its districts.
 */
public class CityModel implements AreaModelInterface {

    private String id;
    private String name;
    private String fullName;
    /**
     * Getter and setter pass the same list reference, so changes made through getDistrictList show
     * in this object; it is null until set.
     */
    private List<DistrictModel> districtList;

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

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
