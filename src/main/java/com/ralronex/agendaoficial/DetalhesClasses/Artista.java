/*
 * Carries one record of forty String fields across Android Parcel boundaries, such as Bundle
 * arguments, with a plain getter and setter for each. writeToParcel writes every field in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Parcel strings carry no names, so the two lists must stay aligned position by
 * position, or values land in the wrong fields. No validation or conversion happens anywhere:
 * every value, numeric-looking or not, stays a String and may be null.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance be stored in a Bundle or Intent with putParcelable and
 * rebuilt on the other side through CREATOR.
 */
public class Artista implements Parcelable {

	/**
	 * Fields are declared in the order both parcel methods use. A new field must be added to the
	 * constructor and to writeToParcel at the same index.
	 */
	private String codigo_art;
	private String codigo_cli;
	private String codigo_cid;
	private String carros_art;
	private String equipe_art;
	private String vans_art;
	private String km_art;
	private String diaria_art;
	private String cabecalho_art;
	private String rodape_art;
	private String cor_art;
	private String emailcontrato_art;
	private String cache_art;
	private String garantia_art;
	private String valor_mensalidade_art;
	private String corpo_contrato;
	private String corpo_contrato_portaria;
	private String imagem_contrato;
	private String codigo_est;
	private String nome_cid;
	private String capital_cid;
	private String fundacao_cid;
	private String populacao_cid;
	/**
	 * Coordinates are kept as text like every other field. Nothing here parses them, so any
	 * numeric use must convert them and handle null or non-numeric values itself.
	 */
	private String latitude_cid;
	private String longitude_cid;
	private String site_cid;
	private String ddd_cid;
	private String nome_est;
	private String uf_est;
	private String populacao_est;
	private String site_est;
	private String fuso_est;
	private String iso_31662_est;
	private String codigo_pai;
	private String nome_pai;
	private String iso_3166_pai;
	private String nome_art;
	private String site_art;
	private String ativo_art;
	private String mostraroutros_art;



	/**
	 * Reads exactly forty strings in declaration order. Parcel.readString returns null where null
	 * was written, so null fields survive the round trip. This protected constructor is the only
	 * one declared, so the class has no no-argument constructor and outside code gets instances
	 * through CREATOR.
	 */
	protected Artista(Parcel in) {
		// codigo_art is the first string writeToParcel writes, so it must be the first one read
		// here.
		codigo_art = in.readString();
		codigo_cli = in.readString();
		codigo_cid = in.readString();
		carros_art = in.readString();
		equipe_art = in.readString();
		vans_art = in.readString();
		km_art = in.readString();
		diaria_art = in.readString();
		cabecalho_art = in.readString();
		rodape_art = in.readString();
		cor_art = in.readString();
		emailcontrato_art = in.readString();
		cache_art = in.readString();
		garantia_art = in.readString();
		valor_mensalidade_art = in.readString();
		corpo_contrato = in.readString();
		corpo_contrato_portaria = in.readString();
		imagem_contrato = in.readString();
		codigo_est = in.readString();
		nome_cid = in.readString();
		capital_cid = in.readString();
		fundacao_cid = in.readString();
		populacao_cid = in.readString();
		latitude_cid = in.readString();
		longitude_cid = in.readString();
		site_cid = in.readString();
		ddd_cid = in.readString();
		nome_est = in.readString();
		uf_est = in.readString();
		populacao_est = in.readString();
		site_est = in.readString();
		fuso_est = in.readString();
		iso_31662_est = in.readString();
		codigo_pai = in.readString();
		nome_pai = in.readString();
		iso_3166_pai = in.readString();
		nome_art = in.readString();
		site_art = in.readString();
		ativo_art = in.readString();
		// mostraroutros_art is last in both lists. Reading fewer or more strings than were written
		// shifts every later value into the wrong field, or into whatever follows in the parcel.
		mostraroutros_art = in.readString();
	}

	/**
	 * Required by the Parcelable contract: the platform looks up this static field by name when
	 * unparceling, for example when a Bundle argument is read back.
	 */
	public static final Creator<Artista> CREATOR = new Creator<Artista>() {
		@Override
		public Artista createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which must consume exactly what writeToParcel
			// produced.
			return new Artista(in);
		}

		@Override
		public Artista[] newArray(int size) {
			// Returns an array of null slots, used when a Parcel reads a typed array of Artista.
			return new Artista[size];
		}
	};

	/**
	 * The accessors below return and store the field as is, with no trimming or null checks. A
	 * setter can therefore store null, and writeToParcel will carry it.
	 */
	public String getCodigo_art() {
		return codigo_art;
	}

	public void setCodigo_art(String codigo_art) {
		this.codigo_art = codigo_art;
	}

	public String getCodigo_cli() {
		return codigo_cli;
	}

	public void setCodigo_cli(String codigo_cli) {
		this.codigo_cli = codigo_cli;
	}

	public String getCodigo_cid() {
		return codigo_cid;
	}

	public void setCodigo_cid(String codigo_cid) {
		this.codigo_cid = codigo_cid;
	}

	public String getCarros_art() {
		return carros_art;
	}

	public void setCarros_art(String carros_art) {
		this.carros_art = carros_art;
	}

	public String getEquipe_art() {
		return equipe_art;
	}

	public void setEquipe_art(String equipe_art) {
		this.equipe_art = equipe_art;
	}

	public String getVans_art() {
		return vans_art;
	}

	public void setVans_art(String vans_art) {
		this.vans_art = vans_art;
	}

	public String getKm_art() {
		return km_art;
	}

	public void setKm_art(String km_art) {
		this.km_art = km_art;
	}

	public String getDiaria_art() {
		return diaria_art;
	}

	public void setDiaria_art(String diaria_art) {
		this.diaria_art = diaria_art;
	}

	public String getCabecalho_art() {
		return cabecalho_art;
	}

	public void setCabecalho_art(String cabecalho_art) {
		this.cabecalho_art = cabecalho_art;
	}

	public String getRodape_art() {
		return rodape_art;
	}

	public void setRodape_art(String rodape_art) {
		this.rodape_art = rodape_art;
	}

	public String getCor_art() {
		return cor_art;
	}

	public void setCor_art(String cor_art) {
		this.cor_art = cor_art;
	}

	public String getEmailcontrato_art() {
		return emailcontrato_art;
	}

	public void setEmailcontrato_art(String emailcontrato_art) {
		this.emailcontrato_art = emailcontrato_art;
	}

	public String getCache_art() {
		return cache_art;
	}

	public void setCache_art(String cache_art) {
		this.cache_art = cache_art;
	}

	public String getGarantia_art() {
		return garantia_art;
	}

	public void setGarantia_art(String garantia_art) {
		this.garantia_art = garantia_art;
	}

	/**
	 * Stored as text like the rest; no number or currency format is enforced on it here.
	 */
	public String getValor_mensalidade_art() {
		return valor_mensalidade_art;
	}

	public void setValor_mensalidade_art(String valor_mensalidade_art) {
		this.valor_mensalidade_art = valor_mensalidade_art;
	}

	/**
	 * The whole string is written into the parcel as is, so a long body adds its full length to
	 * any Bundle that carries this object.
	 */
	public String getCorpo_contrato() {
		return corpo_contrato;
	}

	public void setCorpo_contrato(String corpo_contrato) {
		this.corpo_contrato = corpo_contrato;
	}

	public String getCorpo_contrato_portaria() {
		return corpo_contrato_portaria;
	}

	public void setCorpo_contrato_portaria(String corpo_contrato_portaria) {
		this.corpo_contrato_portaria = corpo_contrato_portaria;
	}

	public String getImagem_contrato() {
		return imagem_contrato;
	}

	public void setImagem_contrato(String imagem_contrato) {
		this.imagem_contrato = imagem_contrato;
	}

	public String getCodigo_est() {
		return codigo_est;
	}

	public void setCodigo_est(String codigo_est) {
		this.codigo_est = codigo_est;
	}

	public String getNome_cid() {
		return nome_cid;
	}

	public void setNome_cid(String nome_cid) {
		this.nome_cid = nome_cid;
	}

	public String getCapital_cid() {
		return capital_cid;
	}

	public void setCapital_cid(String capital_cid) {
		this.capital_cid = capital_cid;
	}

	public String getFundacao_cid() {
		return fundacao_cid;
	}

	public void setFundacao_cid(String fundacao_cid) {
		this.fundacao_cid = fundacao_cid;
	}

	public String getPopulacao_cid() {
		return populacao_cid;
	}

	public void setPopulacao_cid(String populacao_cid) {
		this.populacao_cid = populacao_cid;
	}

	public String getLatitude_cid() {
		return latitude_cid;
	}

	public void setLatitude_cid(String latitude_cid) {
		this.latitude_cid = latitude_cid;
	}

	public String getLongitude_cid() {
		return longitude_cid;
	}

	public void setLongitude_cid(String longitude_cid) {
		this.longitude_cid = longitude_cid;
	}

	public String getSite_cid() {
		return site_cid;
	}

	public void setSite_cid(String site_cid) {
		this.site_cid = site_cid;
	}

	public String getDdd_cid() {
		return ddd_cid;
	}

	public void setDdd_cid(String ddd_cid) {
		this.ddd_cid = ddd_cid;
	}

	public String getNome_est() {
		return nome_est;
	}

	public void setNome_est(String nome_est) {
		this.nome_est = nome_est;
	}

	public String getUf_est() {
		return uf_est;
	}

	public void setUf_est(String uf_est) {
		this.uf_est = uf_est;
	}

	public String getPopulacao_est() {
		return populacao_est;
	}

	public void setPopulacao_est(String populacao_est) {
		this.populacao_est = populacao_est;
	}

	public String getSite_est() {
		return site_est;
	}

	public void setSite_est(String site_est) {
		this.site_est = site_est;
	}

	public String getFuso_est() {
		return fuso_est;
	}

	public void setFuso_est(String fuso_est) {
		this.fuso_est = fuso_est;
	}

	public String getIso_31662_est() {
		return iso_31662_est;
	}

	public void setIso_31662_est(String iso_31662_est) {
		this.iso_31662_est = iso_31662_est;
	}

	public String getCodigo_pai() {
		return codigo_pai;
	}

	public void setCodigo_pai(String codigo_pai) {
		this.codigo_pai = codigo_pai;
	}

	public String getNome_pai() {
		return nome_pai;
	}

	public void setNome_pai(String nome_pai) {
		this.nome_pai = nome_pai;
	}

	public String getIso_3166_pai() {
		return iso_3166_pai;
	}

	public void setIso_3166_pai(String iso_3166_pai) {
		this.iso_3166_pai = iso_3166_pai;
	}

	public String getNome_art() {
		return nome_art;
	}

	public void setNome_art(String nome_art) {
		this.nome_art = nome_art;
	}

	public String getSite_art() {
		return site_art;
	}

	public void setSite_art(String site_art) {
		this.site_art = site_art;
	}

	/**
	 * Returned as a raw String. Callers must compare it as text, since nothing here turns it into
	 * a boolean.
	 */
	public String getAtivo_art() {
		return ativo_art;
	}

	public void setAtivo_art(String ativo_art) {
		this.ativo_art = ativo_art;
	}

	public String getMostraroutros_art() {
		return mostraroutros_art;
	}

	public void setMostraroutros_art(String mostraroutros_art) {
		this.mostraroutros_art = mostraroutros_art;
	}

	/**
	 * Returns 0 because the object holds only strings and no file descriptors, so there is no
	 * CONTENTS_FILE_DESCRIPTOR flag to report.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not read. Every call writes the same forty strings in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the wire format. The constructor reads codigo_art first, so moving
		// any line here requires the same move there.
		dest.writeString(codigo_art);
		dest.writeString(codigo_cli);
		dest.writeString(codigo_cid);
		dest.writeString(carros_art);
		dest.writeString(equipe_art);
		dest.writeString(vans_art);
		dest.writeString(km_art);
		dest.writeString(diaria_art);
		dest.writeString(cabecalho_art);
		dest.writeString(rodape_art);
		dest.writeString(cor_art);
		dest.writeString(emailcontrato_art);
		dest.writeString(cache_art);
		dest.writeString(garantia_art);
		dest.writeString(valor_mensalidade_art);
		dest.writeString(corpo_contrato);
		dest.writeString(corpo_contrato_portaria);
		dest.writeString(imagem_contrato);
		dest.writeString(codigo_est);
		dest.writeString(nome_cid);
		dest.writeString(capital_cid);
		dest.writeString(fundacao_cid);
		dest.writeString(populacao_cid);
		dest.writeString(latitude_cid);
		dest.writeString(longitude_cid);
		dest.writeString(site_cid);
		dest.writeString(ddd_cid);
		dest.writeString(nome_est);
		dest.writeString(uf_est);
		dest.writeString(populacao_est);
		dest.writeString(site_est);
		dest.writeString(fuso_est);
		dest.writeString(iso_31662_est);
		dest.writeString(codigo_pai);
		dest.writeString(nome_pai);
		dest.writeString(iso_3166_pai);
		dest.writeString(nome_art);
		dest.writeString(site_art);
		dest.writeString(ativo_art);
		// Last string written; it must match the constructor's final readString.
		dest.writeString(mostraroutros_art);
	}
}
