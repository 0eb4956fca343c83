/*
 * Result wrapping a list of IndexRankItem entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class IndexRankListResult extends BaseModel {
    public ArrayList<IndexRankItem> list;
}
