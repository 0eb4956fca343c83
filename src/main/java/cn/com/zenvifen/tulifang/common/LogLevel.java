/*
 * Four log severities, declared from least to most severe.
 */
package cn.com.zenvifen.tulifang.common;

public enum LogLevel
{
    DEBUG, INFO, WARNING, ERROR;
}
