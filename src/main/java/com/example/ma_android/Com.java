package com.example.ma_android;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;

/**
 * 공통 변수와 날짜 함수. Dates travel as "yyyymmdd" strings; the screen shows "yyyy-mm-dd".
 */
class
Com
{

    public  static  int  GiKeySelect;       // 입력판 대상 0:없음, 1:생일, 2:현재
    public  static  int  GiBirthSelect;     // 0:양력, 1:음력, 2:윤달(음력기준)
    public  static  String  GsBirthDate;    // 생년월일 (yyyymmdd)
    public  static  int  GiBirthYear, GiBirthMon, GiBirthDay;
    public  static  String  GsNowDate;      // 현재일 (yyyymmdd)
    public  static  int  GiNowYear, GiNowMon, GiNowDay;

    private static  final String[] GsYoil = { "일요일", "월요일", "화요일", "수요일", "목요일", "금요일", "토요일" };
    private static  final String    GsGan = "갑을병정무기경신임계";       // 천간
    private static  final String    GsJi  = "자축인묘진사오미신유술해";   // 지지

    // 시스템 날짜시간 "yyyyMMddHHmmss"
    public  static  String gsNowDateTime( )
    {
        return new SimpleDateFormat( "yyyyMMddHHmmss", Locale.US ).format( new Date() );
    }

    // 2023, 6, 15 -> "2023-06-15"
    public  static  String gsGetDate_Fm( int aiYear, int aiMon, int aiDay )
    {
        return String.format( Locale.US, "%04d-%02d-%02d", aiYear, aiMon, aiDay );
    }

    // "20230615" -> "2023-06-15"
    public  static  String gsDate8To_Fm( String asDate )
    {
        return Str.gsMid( asDate, 1, 4 ) + "-" + Str.gsMid( asDate, 5, 2 ) + "-" + Str.gsMid( asDate, 7, 2 );
    }

    // 2023, 6, 15 -> "20230615"
    public  static  String gsGetDate8( int aiYear, int aiMon, int aiDay )
    {
        return String.format( Locale.US, "%04d%02d%02d", aiYear, aiMon, aiDay );
    }

    // 양력 말일; 1~12월이 아니면 0
    public  static  int giGetLastDay( int aiYear, int aiMon )
    {
        if ( aiMon < 1 || aiMon > 12 ) return 0;
        return YearMonth.of( aiYear, aiMon ).lengthOfMonth();
    }

    // 요일 ("yyyymmdd")
    public  static  String gsDateOfWeek( String asDate )
    {
        return GsYoil[ LocalDate.parse( asDate, BASIC_ISO_DATE ).getDayOfWeek().getValue() % 7 ];
    }

    // 시작일부터 종료일까지 날수 ("yyyymmdd")
    public  static  int giStDateEdDateDay( String asStDate, String asEdDate )
    {
        return (int) ChronoUnit.DAYS.between( LocalDate.parse( asStDate, BASIC_ISO_DATE ),
                                         LocalDate.parse( asEdDate, BASIC_ISO_DATE ) );
    }

    // 육십갑자 년: 2000 -> 경진년
    public  static  String gsYearMiDisp( int aiYear )
    {
        return GsGan.charAt( Math.floorMod( aiYear - 4, 10 ) ) + ""
             + GsJi.charAt( Math.floorMod( aiYear - 4, 12 ) ) + "년";
    }

    /**
     * 음양력 변환 over Dat's table. aiSelect 0: solar -> lunar "YYYYMMDD" plus "1" for a leap month
     * or "0"; 1 (plain month) or 2 (leap month): lunar -> solar "YYYYMMDD". A date the table cannot
     * convert gives zeros of the same length. The last row has no end, so it converts nothing.
     */
    public  static  String gsMiDateConvert( int aiYear, int aiMon, int aiDay, int aiSelect )
    {
        if ( aiSelect == 0 ) {
            String lsDate = gsGetDate8( aiYear, aiMon, aiDay );
            for ( int i = 1; i < Dat.GiDateCnt; i++ ) {
                String lsRow = Dat.GsDateChg[ i ];
                if ( lsDate.compareTo( Str.gsMid( lsRow, 1, 8 ) ) >= 0
                        && lsDate.compareTo( Str.gsMid( Dat.GsDateChg[ i + 1 ], 1, 8 ) ) < 0 ) {
                    int liDay = giStDateEdDateDay( Str.gsMid( lsRow, 1, 8 ), lsDate ) + 1;
                    return Str.gsMid( lsRow, 9, 6 ) + String.format( Locale.US, "%02d", liDay )
                         + ( lsRow.length() > 14 ? "1" : "0" );
                }
            }
            return "000000000";
        }
        String lsLabel = String.format( Locale.US, "%04d%02d", aiYear, aiMon ) + ( aiSelect == 2 ? "*" : "" );
        for ( int i = 1; i < Dat.GiDateCnt; i++ ) {
            String lsStart = Str.gsMid( Dat.GsDateChg[ i ], 1, 8 );
            if ( Str.gsMid( Dat.GsDateChg[ i ], 9, 0 ).equals( lsLabel ) ) {
                if ( aiDay < 1 || aiDay > giStDateEdDateDay( lsStart, Str.gsMid( Dat.GsDateChg[ i + 1 ], 1, 8 ) ) ) break;
                return LocalDate.parse( lsStart, BASIC_ISO_DATE ).plusDays( aiDay - 1 ).format( BASIC_ISO_DATE );
            }
        }
        return "00000000";
    }

}
