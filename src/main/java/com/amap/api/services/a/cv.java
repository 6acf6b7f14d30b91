/*
 * Holds six string attributes of one record, built through the nested builder, whose status value
 * defaults to "copy" unless overridden. After construction only the status can change. The static
 * helpers each put a few of the same key names into a fresh map and return whatever cg.a gives for
 * that map.
 */
package com.amap.api.services.a;

import java.util.HashMap;
import java.util.Map;

@ch_2(a = "file")
public class cv {
    @ci(a = "fname", b = 6)
    private String a_3;

    @ci(a = "md", b = 6)
    private String b;

    @ci(a = "sname", b = 6)
    private String c;

    @ci(a = "version", b = 6)
    private String d;

    @ci(a = "dversion", b = 6)
    private String e;

    @ci(a = "status", b = 6)
    private String f;

    /**
     * Copies all six values from the builder; the status comes from the builder's own default or
     * from its override.
     */
    public cv(a builder) {
        this.a_3 = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
    }

    private cv() {
    }

    /**
     * Puts the given value under "sname" and the second under "dversion"; the b pair below uses
     * "status" instead.
     */
    public static String a(String str, String str2) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sname", str);
        hashMap.put("dversion", str2);
        return cg.a(hashMap);
    }

    public static String b(String str, String str2) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sname", str);
        hashMap.put("status", str2);
        return cg.a(hashMap);
    }

    public static String a(String str) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sname", str);
        return cg.a(hashMap);
    }

    public static String b(String str) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("fname", str);
        return cg.a(hashMap);
    }

    /**
     * The third argument goes under "version" and the fourth under "dversion": a("f", "s", "2",
     * "1") maps version to "2" and dversion to "1". The order of the puts has no effect on the
     * map.
     */
    public static String a(String str, String str2, String str3, String str4) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("fname", str);
        hashMap.put("sname", str2);
        hashMap.put("dversion", str4);
        hashMap.put("version", str3);
        return cg.a(hashMap);
    }

    public String a() {
        return this.a_3;
    }

    public String b() {
        return this.b;
    }

    public String c() {
        return this.c;
    }

    public String d() {
        return this.d;
    }

    public String e() {
        return this.e;
    }

    public String f() {
        return this.f;
    }

    /**
     * Replaces only the status.
     */
    public void c(String str) {
        this.f = str;
    }

    /**
     * The constructor's five arguments fill fname, md, sname, version and dversion, in that order.
     */
    public static class a {
        private String f = "copy";
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;

        public a(String str, String str2, String str3, String str4, String str5) {
            this.a = str;
            this.b = str2;
            this.c = str3;
            this.d = str4;
            this.e = str5;
        }

        /**
         * Overrides the default "copy" status and returns the same builder, so calls can be
         * chained before a().
         */
        public a a(String str) {
            this.f = str;
            return this;
        }

        public cv a() {
            return new cv(this);
        }
    }
}
