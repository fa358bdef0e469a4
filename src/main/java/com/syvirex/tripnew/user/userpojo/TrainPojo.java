/*
 * Holds one train booking as ten strings, set by the full constructor and read through getters;
 * with no setters, only code in this package can change the package-private fields.
 */
package com.syvirex.tripnew.user.userpojo;

public class TrainPojo {
    /**
     * Train number, seat and mobile are kept as raw text with no parsing or format check.
     */
    String no_train,station_source,user_destination,user_adhar_no,name_passenger,date,train_class,train_kota,seat,mobile;

    /**
     * Leaves all ten fields null until they are assigned.
     */
    public TrainPojo(){

    }

    /**
     * With ten String parameters, misordered arguments such as source and destination swapped
     * still compile; callers must keep this order.
     */
    public TrainPojo(String no_train, String station_source, String user_destination, String user_adhar_no, String name_passenger, String date, String train_class, String train_kota, String seat, String mobile) {
        this.no_train = no_train;
        this.station_source = station_source;
        this.user_destination = user_destination;
        this.user_adhar_no = user_adhar_no;
        this.name_passenger = name_passenger;
        this.date = date;
        this.train_class = train_class;
        this.train_kota = train_kota;
        this.seat = seat;
        this.mobile = mobile;
    }

    public String getNo_train() {
        return no_train;
    }

    public String getStation_source() {
        return station_source;
    }

    public String getUser_destination() {
        return user_destination;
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

    public String getTrain_class() {
        return train_class;
    }

    public String getTrain_kota() {
        return train_kota;
    }

    public String getSeat() {
        return seat;
    }

    public String getMobile() {
        return mobile;
    }
}
