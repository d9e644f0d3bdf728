package com.ym.tlifang.model.attendance;

import java.io.Serializable;

public class AttendancePersonalDetailModel implements Serializable {
}
