/*
 * Names three vendor ROM variants as plain enum constants.
 */
package cn.com.zenvifen.tulifang.common;

public enum RomType
{
    MIUI, FLYME, EMUI
}
