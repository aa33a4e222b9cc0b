package com.ats.framework.security.crypt;

import com.ats.framework.security.exception.CryptException;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * RSA加解密接口
 *
 */
public interface IRSACrypt {

    public KeyPair genKeyPair()
            throws CryptException;

    /**
     * 获取KeyPair中的公钥
     *
     * @param keyPair KeyPair 非对称加密密钥对
     * @return PublicKey 公钥
     */
    public PublicKey getPublicKey(KeyPair keyPair)
            throws CryptException;

    /**
     * 获取KeyPair中的私钥
     *
     * @param keyPair KeyPair 非对称加密密钥对
     * @return PrivateKey 私钥
     */
    public PrivateKey getPrivateKey(KeyPair keyPair)
            throws CryptException;

    /**
     * 公钥加密
     *
     * @param srcBytes  byte[] 需加密的内容
     * @param publicKey PublicKey 公钥
     * @return byte[] 加密后的字节流
     */
    public byte[] publicEncrypt(byte[] srcBytes, PublicKey publicKey)
            throws CryptException;


    /**
     * 私钥解密
     *
     * @param srcBytes   byte[] 已加密的内容
     * @param privateKey PrivateKey 私钥
     * @return byte[] 解密后的内容
     */
    public byte[] privateDecrypt(byte[] srcBytes, PrivateKey privateKey)
            throws CryptException;
}
