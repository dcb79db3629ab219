// Stand-in for the Analysys analytics SDK (not served by Maven): upload encryption choices.
package com.analysys;

public enum EncryptEnum {
    EMPTY, AES, AES_CBC
}
