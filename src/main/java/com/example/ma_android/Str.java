package com.example.ma_android;

/**
 * 문자열 함수. Positions are counted from 1, as in the callers' comments.
 */
class
Str
{

    // 중간 문자열: aiStart 위치부터 aiLength 글자 (0 이면 끝까지), 넘치면 있는 만큼
    public  static  String gsMid( String asData, int aiStart, int aiLength )
    {
        int liStart = Math.min( Math.max( aiStart - 1, 0 ), asData.length() );
        int liEnd   = ( aiLength == 0 ) ? asData.length()
                                        : Math.min( liStart + aiLength, asData.length() );
        return asData.substring( liStart, liEnd );
    }

    // 오른쪽 aiLength 글자
    public  static  String gsRight( String asData, int aiLength )
    {
        return asData.substring( Math.max( asData.length() - aiLength, 0 ) );
    }

    // 숫자값: 빈 문자열 or 숫자가 아니면 0
    public  static  int giValue( String asData )
    {
        try {
            return Integer.parseInt( asData );
        } catch ( NumberFormatException e ) {
            return 0;
        }
    }

    // 숫자 -> 문자열
    public  static  String gsIStr( int aiData )
    {
        return String.valueOf( aiData );
    }

    // 앞뒤 공백 제거
    public  static  String gsTrim( String asData )
    {
        return asData.trim();
    }

}
