/*
 * Holds a bank branch option identified by id and name.
 */
package com.quavora.artisan.response.vo;

public class BranchBank {
    public Integer id;
    public String name;
}
