/*
 * Computes a whole-year age from a yyyy-MM-dd birthday. Today is truncated to midnight, the year
 * difference is taken, and one year is subtracted when this year's birthday has not yet come, with
 * special handling for 29 February. Parse failures propagate as ParseException.
 */
package com.renrora.incubator.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *
 * 此类用于将日期转换为年龄
 *
 */
public class UserBirthday4Date {

    public  int userBirthdayGetAge(String birthday) throws ParseException

    {


        Calendar cal = Calendar.getInstance();


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");


        // Formatting and re-parsing today drops the time of day.
        String mDateTime = formatter.format(cal.getTime());

        Date today=formatter.parse(mDateTime);

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd"); //格式化对象

        Date birday= sdf.parse(birthday);                    //出生年月日





        // Date.getYear counts years since 1900, and 1900 is divisible by 4, so getYear() % 4
        // matches the calendar year % 4.
        int age = today.getYear()-birday.getYear();



        //不是生日当天，或涉及闰年/2月的情况，才需要调整年龄
        if(!(today.getMonth()==birday.getMonth()&&today.getDate()==birday.getDate())
                ||birday.getYear()%4==0||today.getYear()==0||birday.getMonth()==1||today.getMonth()==1){


            // If the birth month is still ahead this year, the birthday has not come yet.
            if(today.getMonth()<birday.getMonth()){      //判断月份

                age=age-1;

            }else if(birday.getMonth()==1 && birday.getDate()==29 && today.getMonth()==1 )      //闰年2月29号生日判断

            {

                // In a non-leap year, a 29 February birthday counts from the 28th, so the age
                // drops only before the 28th.
                if (today.getYear()%4==0)

                {

                    if(today.getDate()<birday.getDate()){        //出生日大于当前日

                        age=age-1;

                    }

                }

                else                                           //当前不是闰年判断28号

                if(today.getDate()<  (birday.getDate()-1)){

                    age=age-1;

                }

            }else if(today.getMonth()==1&& today.getDate()==29 && birday.getMonth()==1) //当前2月29号生日判断

            {

                if (birday.getYear()%4==0)      //是闰年



                {

                    if(today.getDate()<birday.getDate()){        //出生日大于当前日

                        age=age-1;

                    }

                }

                else                            //不是闰年

                if((today.getDate()+1)<birday.getDate()){

                    age=age-1;

                }

            }else{

                // In effect this is reached only for equal months, because earlier months were
                // handled above; an earlier day of the month subtracts one.
                if(today.getMonth()<=birday.getMonth()){

                    if(today.getDate()<birday.getDate()){

                        age=age-1;

                    }else if(today.getDate()==birday.getDate()){

                    }

                }

            }

        }

        return age;

    }

    /**
     * Runs a sample on a fixed string cut to 10 characters, the same way getAge does.
     */
    public static void main(String[] args){
        UserBirthday4Date at = new UserBirthday4Date();
        try {
            String time = "1987-02-23 12:12";
            if(time.length()>=10) {
                time = time.substring(0, 10);
            }
            int age = at.userBirthdayGetAge(time);
            System.out.println(age);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
