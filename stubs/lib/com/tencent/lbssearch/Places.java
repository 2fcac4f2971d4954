/*
 * Parses each entry of LINES once, in the static initializer, by splitting on "|" into seven
 * fields, the last two read as double degrees, and keeps the result as the unmodifiable ALL list
 * that TencentSearch scans in list order. A line with fewer fields or an unreadable number would
 * fail the class's initialization. address() joins the four name parts with no separator, e.g.
 * 广东省深圳市福田区福中三路.
 */
package com.tencent.lbssearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the Tencent search SDK stand-in (a server, replaced): the place list TencentSearch answers
 * from, real places in 深圳 and 广州 with their approximate coordinates.
 * Each line: title|province|city|district|street|latitude|longitude.
 */
final class Places {

    private static final String[] LINES = {
            "深圳市民中心|广东省|深圳市|福田区|福中三路|22.5432|114.0594",
            "莲花山公园|广东省|深圳市|福田区|红荔路6030号|22.5545|114.0565",
            "深圳会展中心|广东省|深圳市|福田区|福华三路111号|22.5317|114.0601",
            "平安金融中心|广东省|深圳市|福田区|益田路5033号|22.5367|114.0550",
            "华强北商业街|广东省|深圳市|福田区|华强北路|22.5440|114.0853",
            "福田口岸|广东省|深圳市|福田区|福强路|22.5170|114.0700",
            "深圳站|广东省|深圳市|罗湖区|建设路1003号|22.5318|114.1178",
            "罗湖口岸|广东省|深圳市|罗湖区|人民南路|22.5296|114.1163",
            "东门步行街|广东省|深圳市|罗湖区|东门中路|22.5460|114.1200",
            "深圳大剧院|广东省|深圳市|罗湖区|深南东路5018号|22.5430|114.1010",
            "世界之窗|广东省|深圳市|南山区|深南大道9037号|22.5360|113.9730",
            "欢乐谷|广东省|深圳市|南山区|侨城西街18号|22.5420|113.9820",
            "深圳大学|广东省|深圳市|南山区|南海大道3688号|22.5330|113.9360",
            "深圳湾公园|广东省|深圳市|南山区|滨海大道|22.5120|113.9540",
            "南山科技园|广东省|深圳市|南山区|科技中一路|22.5410|113.9510",
            "海岸城|广东省|深圳市|南山区|文心五路33号|22.5170|113.9370",
            "蛇口港|广东省|深圳市|南山区|港湾大道|22.4840|113.9110",
            "深圳宝安国际机场|广东省|深圳市|宝安区|航站四路|22.6390|113.8110",
            "宝安中心区|广东省|深圳市|宝安区|创业一路|22.5560|113.8840",
            "深圳北站|广东省|深圳市|龙华区|致远中路|22.6100|114.0290",
            "大运中心|广东省|深圳市|龙岗区|龙翔大道|22.6960|114.2160",
            "大梅沙海滨公园|广东省|深圳市|盐田区|盐梅路|22.5950|114.3050",
            "盐田港|广东省|深圳市|盐田区|沿港路|22.5800|114.2700",
            "广州塔|广东省|广州市|海珠区|阅江西路222号|23.1065|113.3245",
            "中山大学南校区|广东省|广州市|海珠区|新港西路135号|23.0960|113.2980",
            "广交会展馆|广东省|广州市|海珠区|阅江中路380号|23.1000|113.3640",
            "花城广场|广东省|广州市|天河区|花城大道|23.1190|113.3250",
            "天河体育中心|广东省|广州市|天河区|天河路299号|23.1390|113.3250",
            "广州东站|广东省|广州市|天河区|林和中路|23.1510|113.3250",
            "广州火车站|广东省|广州市|越秀区|环市西路159号|23.1490|113.2570",
            "越秀公园|广东省|广州市|越秀区|解放北路988号|23.1400|113.2660",
            "北京路步行街|广东省|广州市|越秀区|北京路|23.1260|113.2700",
            "陈家祠|广东省|广州市|荔湾区|中山七路恩龙里34号|23.1260|113.2450",
            "沙面|广东省|广州市|荔湾区|沙面大街|23.1080|113.2430",
            "白云山|广东省|广州市|白云区|广园中路801号|23.1570|113.2900",
            "广州白云国际机场|广东省|广州市|白云区|机场路|23.3920|113.2990",
            "广州南站|广东省|广州市|番禺区|南站北路|22.9890|113.2690",
            "长隆欢乐世界|广东省|广州市|番禺区|汉溪大道东299号|23.0040|113.3290",
    };

    static final List<Place> ALL;

    static {
        List<Place> all = new ArrayList<>();
        for (String line : LINES) {
            String[] f = line.split("\\|");
            all.add(new Place(f[0], f[1], f[2], f[3], f[4], Double.parseDouble(f[5]), Double.parseDouble(f[6])));
        }
        ALL = Collections.unmodifiableList(all);
    }

    private Places() {
    }

    static final class Place {
        final String title;
        final String province;
        final String city;
        final String district;
        final String street;
        final double lat;
        final double lng;

        Place(String title, String province, String city, String district, String street, double lat, double lng) {
            this.title = title;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.lat = lat;
            this.lng = lng;
        }

        String address() {
            return province + city + district + street;
        }
    }
}
