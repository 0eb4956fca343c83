/*
 * An ArrayList of Integer that adds no members of its own; being final, it cannot be subclassed.
 */
package cn.com.zenvifen.tulifang.common;

import java.util.ArrayList;

final class DefaultAlarmTypeIdList extends ArrayList<Integer>
{
}
