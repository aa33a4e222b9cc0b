/*
 * Declares Triple DES operations: generating a key or loading one from Base64, then encrypting and
 * decrypting byte arrays with that key, with failures reported as CryptException.
 */
package com.ats.framework.security.crypt;

import com.ats.framework.security.exception.CryptException;

import javax.crypto.SecretKey;

/**
 * 3des的encrypt和decrypt的接口.
 *
 */
public interface I3DES {

  public byte[] encryptBy3Des(byte srcBytes[], SecretKey key)
      throws CryptException;
  /**
   * 解密
   */
  public byte[] decryptBy3Des(byte srcBytes[], SecretKey key)
      throws CryptException;

  public SecretKey gen3DESKey()
      throws CryptException;

  public SecretKey loadKeyFromBase64(String base64Key)
      throws CryptException;

}
