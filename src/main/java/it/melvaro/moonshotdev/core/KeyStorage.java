/*
 * Encryption and decryption of both strings and raw byte arrays.
 */
package it.melvaro.moonshotdev.core;

public interface KeyStorage {

    String encryptString(String input);

    String decryptString(String input);

    byte[] encrypt(byte[] input);

    byte[] decrypt(byte[] encrypted);
}
