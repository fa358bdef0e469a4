/*
 * Plain holder for one cab booking, written to and read from the "cardata" node. Its public
 * getters name the stored keys, and its empty constructor lets the database's getValue build it.
 */
package com.syvirex.tripnew.user.userpojo;

/**
 * One cab booking, with every value kept as the string the form gave.
 */
public class CarPojo {

    String location,destination,date,time,mobile,car;

    /**
     * Needed by getValue(CarPojo.class), which creates the object this way before filling it from
     * the stored child.
     */
    public CarPojo(){
    }

    public CarPojo(String location, String destination, String date, String time, String mobile, String car) {
        this.location = location;
        this.destination = destination;
        this.date = date;
        this.time = time;
        this.mobile = mobile;
        this.car = car;
    }

    public String getLocation() {
        return location;
    }

    public String getDestination() {
        return destination;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCar() {
        return car;
    }
}
