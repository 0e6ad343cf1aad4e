/*
 * Serializable team member: artisan id, mobile, name and whether this member is the leader.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class MemberVO implements Serializable {
    public String artisanId;
    public String artisanMobile;
    public String artisanName;
    public boolean leader;
}
