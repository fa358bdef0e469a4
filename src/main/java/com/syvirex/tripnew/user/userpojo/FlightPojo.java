/*
 * Holds one flight booking as eight strings, filled by the full constructor and read through
 * getters; with no setters, only same-package code can change the package-private fields
 * afterwards.
 */
package com.syvirex.tripnew.user.userpojo;

public class FlightPojo {

    String flight_class,seats,flight_source,flight_destination,user_adhar_no,name_passenger,date,mobile;

    /**
     * Leaves every field null, so each getter returns null until the fields are set.
     */
    public FlightPojo(){
    }

    /**
     * All eight parameters are Strings, so swapped arguments still compile; callers must keep this
     * order.
     */
    public FlightPojo(String flight_class, String seats, String flight_source, String flight_destination, String user_adhar_no, String name_passenger, String date, String mobile) {
        this.flight_class = flight_class;
        this.seats = seats;
        this.flight_source = flight_source;
        this.flight_destination = flight_destination;
        this.user_adhar_no = user_adhar_no;
        this.name_passenger = name_passenger;
        this.date = date;
        this.mobile = mobile;
    }

    public String getFlight_class() {
        return flight_class;
    }

    public String getSeats() {
        return seats;
    }

    public String getFlight_source() {
        return flight_source;
    }

    public String getFlight_destination() {
        return flight_destination;
    }

    public String getUser_adhar_no() {
        return user_adhar_no;
    }

    public String getName_passenger() {
        return name_passenger;
    }

    public String getDate() {
        return date;
    }

    public String getMobile() {
        return mobile;
    }
}
