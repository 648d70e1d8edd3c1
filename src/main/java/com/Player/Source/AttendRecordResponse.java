package com.Player.Source;

import java.util.Arrays;

import app.log.AttendRecord;

/*
 * 考勤响应
 */
public class AttendRecordResponse {
	
	public int  totalCount; //total number of attendance records
	public int  count; //number of records in this response
	public AttendRecord[] attendRecords; //the attendance records

	/**
	 * Labels say o_iTotalCount and o_iCount although the fields are totalCount and count; log
	 * readers should map them back by position.
	 */
	public String toString() {
		return "AttendRecordResponse [o_iTotalCount=" + totalCount + ", o_iCount=" + count + ", attendRecords="
				+ Arrays.toString(attendRecords) + "]";
	}

}
