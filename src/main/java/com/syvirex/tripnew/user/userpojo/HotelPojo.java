/*
 * Holds one hotel booking as eight strings set by the full constructor and exposed through
 * getters, with no setters.
 */
package com.syvirex.tripnew.user.userpojo;

public class HotelPojo {

    String mobile;
    String name;
    String city;
    String date;
    String time;
    /**
     * Guest and room counts are stored as text, so "2", "two" or "" are kept exactly as passed.
     */
    String adults;
    String childs;
    String no_of_rooms;


    public HotelPojo(){
    }

    /**
     * Every parameter is a String, so the compiler cannot catch misordered arguments such as
     * adults and childs swapped.
     */
    public HotelPojo(String mobile, String name, String city, String date, String time, String adults, String childs, String no_of_rooms) {
        this.mobile = mobile;
        this.name = name;
        this.city = city;
        this.date = date;
        this.time = time;
        this.adults = adults;
        this.childs = childs;
        this.no_of_rooms = no_of_rooms;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getAdults() {
        return adults;
    }

    public String getChilds() {
        return childs;
    }

    public String getNo_of_rooms() {
        return no_of_rooms;
    }
}
