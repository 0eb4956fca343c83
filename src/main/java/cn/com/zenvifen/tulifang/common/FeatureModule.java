package cn.com.zenvifen.tulifang.common;

/**
 * Ordinals follow declaration order; inserting a constant shifts every later one.
 */
public enum FeatureModule
{
    monitor, // 监控
    locus, // 轨迹
    photo, // 拍照
    message, // 短信
    alarm, // 报警
    gasoline_consumption, // 油量
    report, // 报表
    statistics; // 统计
}
