package com.ats.framework.security.constant;

public class SecurityConstant {

    /**
     * security Provider
     *
     */
    public static final String PROVIDER_IBM_JCE = "IBMJCE";  // IBM JCE
    public static final String PROVIDER_SUN_JCE = "SunJCE";  // Sun JCE
    public static final String PROVIDER_SUN_JSSE = "SunJSSE";  // Sun JSSE
    public static final String PROVIDER_BC_JCE = "BC";    // Bouncy Castle JCE

    /**
     * 摘要算法
     *
     */
    public static final String DIGEST_ALG_MD5 = "MD5";
    public static final String DIGEST_ALG_SHA1 = "SHA-1";

    /**
     * 签名算法
     *
     */
    public static final String SIGN_ALG_MD5_RSA = "MD5withRSA"; // 签名用信息摘要算法 MD5withRSA
    public static final String SIGN_ALG_SHA1_RSA = "SHA1withRSA"; // 签名用信息摘要算法 SHA1WithRSA

    /**
     * 密钥仓库类型
     *
     */
    public static final String KEY_STORE_JKS = "JKS"; // JKS keystore

    /**
     * RSA
     *
     */
    public static final String RSA_ALG_ID = "RSA";

}
