/*
 * Ranked vehicle entry holding an int rank and a String index value.
 */
package cn.com.zenvifen.tulifang.data;

public class IndexRankItem extends VehicleBase {
    public int rank;
    public String compositeIndexHKM;
    public int carId;
}
