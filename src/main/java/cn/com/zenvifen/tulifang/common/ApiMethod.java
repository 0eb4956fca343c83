/*
 * Lists the operation names as plain enum constants that carry no fields or behaviour, so each
 * constant's name() is its only data; ordinal() follows declaration order, so inserting a constant
 * mid-list shifts the ordinals of all later ones.
 */
package cn.com.zenvifen.tulifang.common;

public enum ApiMethod
{
    getLogin,
    getCarList,
    getCarLocation,
    sendMsg,
    takePhoto,
    getTaskState,
    // 车辆概况
    getCarDetail,
    // 轨迹回放
    getGPSByTime,
    // 告警
    getAlarmList,
    getAlarmTypeList,
    // 油量统计
    getOilCostByTime,
    getAddOilByTime,
    getStealOilByTime,
    getBadDrivingByTime, // 不良驾驶
    getBadDetailByTime,
    getBadTypeList,
    getTodaySysinfoByTime,
    modifyUserPwd,

    getOrgList,
    getOilCurve,
    getAlarmListByCarId,

    // 车辆收藏
    getUserFavCarList,
    addFavCar,
    delFavCar,

    getOilCostDayListByTime,
    isFavCar,
    entMessageToEmail,
    getCompositeRanking100km,
    getCompositeRanking100kmDetail,
    getServiceInfoList,
    isAlarm,
    sentMessageToEmail,

    getAlarmCountByType,
    getBadDrivingCount
}
