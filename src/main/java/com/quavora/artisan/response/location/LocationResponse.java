/*
 * Turns the province, city and district tree received in provinces into three parallel lists for a
 * three-level picker. The lists are indexed as provinceItems[i], cityItems[i][j] and
 * districtItems[i][j][k]. initData must run after the response is filled and before the getters
 * are read. A second call appends another copy to the city and district lists, while provinceItems
 * is only reassigned.
 */
package com.quavora.artisan.response.location;

import com.quavora.artisan.response.location.vo.City;
import com.quavora.artisan.response.location.vo.Province;
import com.quavora.artisan.response.location.vo.ResourceVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LocationResponse extends BaseResponse {
    public List<Province> provinces;

    public List<Province> provinceItems = new ArrayList<>();
    public List<List<City>> cityItems = new ArrayList<>();
    public List<List<List<ResourceVO>>> districtItems = new ArrayList<>();


    //初始化地址数据(三级联动)
    public void initData()
    {
        // With no provinces, all three lists stay empty as initialized.
        if(provinces==null)
            return;

        // Shares the received list instance rather than copying it.
        provinceItems=provinces;

        for (Province p : provinces) {
            List<City> cityVOS = new ArrayList<>();
            List<List<ResourceVO>> cityResources = new ArrayList<>();

            // p.cities is iterated without a null check, so each province needs a city list.
            for (City city : p.cities) {
                List<ResourceVO> districtVOS = new ArrayList<>();
                // A city without districts gets one entry with empty label and value, so index
                // [i][j] always exists in the third column.
                if(city.districts==null||city.districts.size()==0){
                    ResourceVO districtVO = new ResourceVO();
                    districtVO.label="";
                    districtVO.value="";
                    districtVOS.add(districtVO);
                }else{
                    for (ResourceVO district : city.districts) {
                        districtVOS.add(district);
                    }
                }

                cityVOS.add(city);
                cityResources.add(districtVOS);
            }
            cityItems.add(cityVOS);
            districtItems.add(cityResources);
        }
    }


    public List<Province> getProvinceItems() {
        return provinceItems;
    }

    public List<List<City>> getCityItems() {
        return cityItems;
    }

    public List<List<List<ResourceVO>>> getDistrictItems() {
        return districtItems;
    }
}
