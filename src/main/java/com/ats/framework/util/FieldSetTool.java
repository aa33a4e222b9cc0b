/*
 * Standalone main that prints naming conversions for hand-written SQL mappings: camelCase to
 * snake_case, snake_case columns to #{item.X} parameter references, and a run of JDBC "?"
 * placeholders.
 */
package com.ats.framework.util;

public class FieldSetTool {
    public static void main(String[] args) {
        String s="sunWuKong";
        String a="wuKongID";
        // Puts an underscore before each capital letter and then lowercases: "sunWuKong" prints
        // "sun_wu_kong" and "wuKongID" prints "wu_kong_i_d".
        String s1= s.replaceAll("[A-Z]", "_$0");
        String s2= a.replaceAll("[A-Z]", "_$0");
        System.out.println(s1.toLowerCase());
        System.out.println(s2.toLowerCase());

        String sql = " person_uuid, message_type, syn_date, send_date, feedback_date, sender_domain, receive_domain, status, handle_status, send_count, send_content, parent_pk,SEND_TYPE";
        String[] columns = sql.split(",");
        for (String str : columns) {
            char[] chars = str.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char ch = chars[i];
                if (String.valueOf(ch).equals("_")) {
                    int j = i + 1;
                    // Uppercases the letter after the underscore; a trailing underscore would index
                    // past the array.
                    chars[j] = Character.toUpperCase(chars[j]);
                }
            }
            // Underscores are removed and spaces trimmed only after the letters are uppercased,
            // and then the first letter is capitalized: " person_uuid" prints
            // "#{item.PersonUuid}," and "SEND_TYPE" prints "#{item.SENDTYPE},".
            str= String.valueOf(chars).replaceAll("_", "").trim();
            char[] nameChars = str.toCharArray();
            nameChars[0] = Character.toUpperCase(nameChars[0]);
            System.out.println("#{item." + String.valueOf(nameChars) + "},");
        }

        String vstr="v_akb020, v_ykc700, v_yzy201, v_yzy207, v_yzy208, v_yzy209, v_yzy210, v_yzy211, v_yzy212, v_yzy213, v_yzy214, v_yzy215, v_yzy216, v_yzy217, v_yzy218, v_yzy219, v_yzy220, v_yzy221, v_yzy222, v_yzy223, v_yzy224, v_yzy225, v_yzy226, v_yzy227, v_yzy228, v_bz1, v_bz2, v_bz3, v_drbz";
        String[] vColumns= vstr.split(",");
        String placeholders="";
        // Only the number of columns matters: 29 entries give 29 copies of " ? ," ending in a
        // trailing comma.
        for(String column:vColumns){
            placeholders +=" ? ,";
        }
        System.out.println(placeholders);
    }


}
